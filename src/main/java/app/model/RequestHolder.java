/*
 * Holds a request descriptor together with its call arguments.
 */
package app.model;

import requests.RequestDescriptor;

public final class RequestHolder {
    public RequestDescriptor request;
    public Object[] args;
}
