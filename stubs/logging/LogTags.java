// Bridge: kotlinx's use of kotlin's EmptyCoroutineContext under an R8 name (DEFAULT = the empty
// context handed to the exception handler).
package logging;

import kotlin.coroutines.EmptyCoroutineContext;

public final class LogTags {
    public static final EmptyCoroutineContext DEFAULT = EmptyCoroutineContext.INSTANCE;

    private LogTags() {
    }
}
