package com.dratavik.plugins.headsteal;

public final class ErrorOutcome implements Outcome {
    private final int code;
    private final String message;

    /**
     * Code and text are copied here, so later changes to the response are not seen.
     */
    public ErrorOutcome(Response response) {
        this.code = response.getStatusCode();
        this.message = response.getStatusText();
    }
}
