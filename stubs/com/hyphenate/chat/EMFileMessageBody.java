// Stand-in for the Hyphenate IM SDK 3.x (not served): the content of a message that carries a file.
// The in-process chat hub hands the same file to the receiver, so the local path serves both sides.
package com.hyphenate.chat;

import java.io.File;

public abstract class EMFileMessageBody extends EMMessageBody {

    private String localUrl;
    private long fileLength;

    protected EMFileMessageBody(File file) {
        if (file != null) {
            localUrl = file.getPath();
            fileLength = file.length();
        }
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }
}
