package com.zalbetro;

public class ZalbetroException extends Exception {

    private static final long serialVersionUID = 4385807429368733381L;
    
    protected String codigo;

    public ZalbetroException(String msj) {
        // The message must hold at least 9 characters or both substring calls throw; text from
        // index 9 on, after "] ", becomes the message.
        super(msj.substring(9));
        // Characters 1 through 6 become the code, so a message like "[ABC123] x" yields code
        // "ABC123" and message "x".
        codigo = msj.substring(1,7);
    }

    public String getCodigo() {
        return codigo;
    }

}
