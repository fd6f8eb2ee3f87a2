package com.jniwrapper.win32.ie.event;

import com.jniwrapper.util.EnumItem;
import com.jniwrapper.util.Enums;

/**
 * An item of an enumeration of all navigation status codes.
 */
public class StatusCode extends EnumItem {

    /**
     * HTTP status code: 400 Bad Request.
     */
    public static StatusCode BAD_REQUEST = new StatusCode(400, "Bad request");

    /**
     * HTTP status code: 401 Access denied.
     */
    public static StatusCode DENIED = new StatusCode(401, "Access denied");

    /**
     * HTTP status code: 402 Payment required.
     */
    public static StatusCode PAYMENT_REQ = new StatusCode(402, "Payment required");

    /**
     * HTTP status code: 403 Forbidden.
     */
    public static StatusCode FORBIDDEN = new StatusCode(403, "Request forbidden");

    /**
     * HTTP status code: 404 Resource not found.
     */
    public static StatusCode NOT_FOUND = new StatusCode(404, "Resource not found");

    /**
     * HTTP status code: 405 Method not allowed.
     */
    public static StatusCode BAD_METHOD = new StatusCode(405, "HTTP method is not allowed");

    /**
     * HTTP status code: 406 Resource is not acceptable.
     */
    public static StatusCode NONE_ACCEPTABLE = new StatusCode(406, "No acceptable resource");

    /**
     * HTTP status code: 407 Proxy authentication required.
     */
    public static StatusCode PROXY_AUTH_REQ = new StatusCode(407, "Authentication required");

    /**
     * HTTP status code: 408 Request timeout.
     */
    public static StatusCode REQUEST_TIMEOUT = new StatusCode(408, "Request timeout");

    /**
     * HTTP status code: 409 Conflict.
     */
    public static StatusCode CONFLICT = new StatusCode(409, "client should resubmit data");

    /**
     * HTTP status code: 410 Resource unavailable.
     */
    public static StatusCode GONE = new StatusCode(410, "Resource is not available");

    /**
     * HTTP status code: 411 Length Required.
     */
    public static StatusCode LENGTH_REQUIRED = new StatusCode(411, "Length required");

    /**
     * HTTP status code: 412 Precondition failed.
     */
    public static StatusCode PRECOND_FAILED = new StatusCode(412, "Precondition failed");

    /**
     * HTTP status code: 413 Request Entity Too Large.
     */
    public static StatusCode REQUEST_TOO_LARGE = new StatusCode(413, "Request too large");

    /**
     * HTTP status code: 414 Request URI Too Long.
     */
    public static StatusCode URI_TOO_LONG = new StatusCode(414, "URI too long");

    /**
     * HTTP status code: 415 Unsupported Media Type.
     */
    public static StatusCode UNSUPPORTED_MEDIA = new StatusCode(415, "Unsupported media");

    /**
     * HTTP status code: 449 Retry.
     */
    public static StatusCode RETRY_WITH = new StatusCode(449, "Retry");

    /**
     * HTTP status code: 500 Internal Server Error.
     */
    public static StatusCode SERVER_ERROR = new StatusCode(500, "Server error");

    /**
     * HTTP status code: 501 Not Implemented.
     */
    public static StatusCode NOT_SUPPORTED = new StatusCode(501, "Not supported");

    /**
     * HTTP status code: 502 Bad Gateway.
     */
     public static StatusCode BAD_GATEWAY = new StatusCode(502, "Bad gateway");

    /**
     * HTTP status code: 503 Service Unavailable.
     */
    public static StatusCode SERVICE_UNAVAIL = new StatusCode(503, "Service unavailable");

    /**
     * HTTP status code: 504 Gateway Timeout.
     */
    public static StatusCode GATEWAY_TIMEOUT = new StatusCode(504, "Gateway timeout");

    /**
     * HTTP status code: 505 HTTP Version Not Supported.
     */
    public static StatusCode VERSION_NOT_SUP = new StatusCode(505, "Version not supported");

     /**
     * HRESULT.
     */
    public static StatusCode INVALID_URL = new StatusCode(0x800C0002, "Invlaid URL");

    /**
     * HRESULT.
     */
    public static StatusCode NO_SESSION = new StatusCode(0x800C0003, "Session is not found");

    /**
     * HRESULT.
     */
    public static StatusCode CANNOT_CONNECT = new StatusCode(0x800C0004, "Cannot connect");

    /**
     * HRESULT.
     */
    public static StatusCode RESOURCE_NOT_FOUND = new StatusCode(0x800C0005, "Resource not found");

    /**
     * HRESULT.
     */
    public static StatusCode OBJECT_NOT_FOUND = new StatusCode(0x800C0006, "Object not found");

    /**
     * HRESULT.
     */
    public static StatusCode DATA_NOT_AVAILABLE = new StatusCode(0x800C0007, "Data not available");

    /**
     * HRESULT.
     */
    public static StatusCode DOWNLOAD_FAILURE = new StatusCode(0x800C0008, "Download failure");

    /**
     * HRESULT.
     */
    public static StatusCode AUTHENTICATION_REQUIRED = new StatusCode(0x800C0009, "Authentication required");

    /**
     * HRESULT.
     */
    public static StatusCode NO_VALID_MEDIA = new StatusCode(0x800C000A, "No valid media");

    /**
     * HRESULT.
     */
    public static StatusCode CONNECTION_TIMEOUT = new StatusCode(0x800C000B, "Connection timeout");

    /**
     * HRESULT.
     */
    public static StatusCode INVALID_REQUEST = new StatusCode(0x800C000C, "Invalid request");

    /**
     * HRESULT.
     */
    public static StatusCode UNKNOWN_PROTOCOL = new StatusCode(0x800C000D, "Unknown protocol");

    /**
     * HRESULT.
     */
    public static StatusCode SECURITY_PROBLEM = new StatusCode(0x800C000E, "Security problem");

    /**
     * HRESULT.
     */
    public static StatusCode CANNOT_LOAD_DATA = new StatusCode(0x800C000F, "Cannot load data");

    /**
     * HRESULT.
     */
    public static StatusCode CANNOT_INSTANTIATE_OBJECT = new StatusCode(0x800C0010, "Cannot instantiate object");

    /**
     * HRESULT.
     */
    public static StatusCode REDIRECT_FAILED = new StatusCode(0x800C0014, "Redirect failed");

    /**
     * HRESULT.
     */
    public static StatusCode REDIRECT_TO_DIR = new StatusCode(0x800C0015, "Redirect to dir");

    /**
     * HRESULT.
     */
    public static StatusCode CANNOT_LOCK_REQUEST = new StatusCode(0x800C0016, "Cannot lock request");

    /**
     * HRESULT.
     */
    public static StatusCode USE_EXTEND_BINDING = new StatusCode(0x800C0017, "Use extend binding");

    /**
     * HRESULT.
     */
    public static StatusCode TERMINATED_BIND = new StatusCode(0x800C0018, "Terminated bind");

    /**
     * HRESULT.
     */
    public static StatusCode CODE_DOWNLOAD_DECLINED = new StatusCode(0x800BFD18, "Code download declined");

    /**
     * HRESULT.
     */
    public static StatusCode RESULT_DISPATCHED = new StatusCode(0x800C0200, "Result dispatched");

    /**
     * HRESULT.
     */
    public static StatusCode CANNOT_REPLACE_SFP_FILE = new StatusCode(0x800C0300, "Cannot replace file");


    /**
     * Used only by toString.
     */
    private String description;

    /**
     * Private, so the constants above are the only items. HTTP codes are small positive numbers.
     * The hex HRESULT literals are ints with the high bit set, so they are negative and stay
     * negative when widened to long. For example, 0x800C0002 is stored as -2146697214, not
     * 2148270082.
     */
    private StatusCode(long value, String desc) {
        super(value);
        description = desc;
    }

    /**
     * Looks an item up by value, for example create(404) gives NOT_FOUND. An HRESULT passed as a
     * signed int is widened the same way as the constants, so the same 32-bit pattern gives the
     * same value.
     */
    public static StatusCode create(int value) {
        return (StatusCode) Enums.getItem(StatusCode.class, value);
    }

    /**
     * Returns a string representation of the the value of the status enumeration item.
     * @return a string representation.
     */
    public String toString() {
        // For example, "404: Resource not found". HRESULT items print their value as a negative
        // decimal, such as "-2146697212: Cannot connect".
        return new StringBuffer().append(getValue()).append(": ").append(description).toString();
    }
}
