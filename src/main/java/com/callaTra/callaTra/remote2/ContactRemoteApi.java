package com.callaTra.callaTra.remote2;

import com.callaTra.callaTra.api.Result;
import com.callaTra.callaTra.data.response.InAppUpdate;

import kotlin.coroutines.Continuation;

/**
 * Mirrors ContactRemoteSource's signatures, and the two must stay in step.
 */
public interface ContactRemoteApi {

    Object fetchContact(String contactId, Continuation<? super Result<? extends Object>> continuation);

    Object fetchContacts(Continuation<? super Result<InAppUpdate>> continuation);
}
