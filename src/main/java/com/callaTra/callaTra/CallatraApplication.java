/*
 * Application class that adds nothing to BaseApplication; all behavior is inherited.
 */
package com.callaTra.callaTra;

import com.callaTra.callaTra.app.BaseApplication;

public final class CallatraApplication extends BaseApplication {
}
