package com.alibaba.ailabs.ar.request;

import java.io.IOException;

/**
 * A request to the AR gateway: where it goes, and posting it for the answer's text.
 */
public interface ArHttpRequest {
    String GetUrl();

    String doPost() throws IOException;
}
