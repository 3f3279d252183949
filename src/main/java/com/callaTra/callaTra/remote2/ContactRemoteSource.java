package com.callaTra.callaTra.remote2;

import com.callaTra.callaTra.api.Result;
import com.callaTra.callaTra.data.response.InAppUpdate;

import kotlin.coroutines.Continuation;

public interface ContactRemoteSource {
    /**
     * Suspend signature seen from Java: the Result comes back through the continuation or as the
     * direct return value.
     */
    Object fetchContact(String contactId, Continuation<? super Result<? extends Object>> continuation);

    Object fetchContacts(Continuation<? super Result<InAppUpdate>> continuation);
}
