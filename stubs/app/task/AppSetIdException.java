// Stand-in for Play services AppSet's storage failure: the app set id or its times could not be stored.
package app.task;

public final class AppSetIdException extends Exception {
    public AppSetIdException(String message) {
        super(message);
    }
}
