/*
 * An unchecked exception that carries a server message. resultCode is accepted but not stored.
 */
package com.fenvilio.shopmanager.api;

public class ServerResponseException extends RuntimeException {
    public ServerResponseException(int resultCode,String msg){
        super(msg,new Throwable("Server error"));
    }
}
