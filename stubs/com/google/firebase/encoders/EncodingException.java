// Stand-in for com.google.firebase.encoders.EncodingException (library not served here).
package com.google.firebase.encoders;

public class EncodingException extends Exception {
    public EncodingException(String message) {
        super(message);
    }

    public EncodingException(String message, Exception cause) {
        super(message, cause);
    }
}
