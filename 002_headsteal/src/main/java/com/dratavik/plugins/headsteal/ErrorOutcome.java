package com.dratavik.plugins.headsteal;

public final class ErrorOutcome implements Outcome {
    private final int code;
    private final String message;

    /**
     * Code and text are copied here, so later changes to the status line are not seen.
     */
    public ErrorOutcome(StatusLine statusLine) {
        this.code = statusLine.getStatusCode();
        this.message = statusLine.getStatusText();
    }
}
