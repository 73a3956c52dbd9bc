/*
 * A checked exception that carries only a message string and adds no state.
 */
package app.screens2;

public final class AppException extends Exception {
   public AppException(String message) {
      super(message);
   }
}
