// Stands in for R8's merged unchecked exception class under the name `startup/StartupManager.java` and
// `app/ui/screens/FontResolutionAction.java` give it (androidx.startup's StartupException merged with the library's
// message-less precondition failures): thrown with the failure as cause, or with none.
package startup;

public class UnknownLanguageException extends RuntimeException {
    public UnknownLanguageException() {
        super();
    }

    public UnknownLanguageException(Throwable cause) {
        super(cause);
    }
}
