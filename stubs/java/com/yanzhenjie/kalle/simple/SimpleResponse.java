// Stand-in for the Kalle HTTP client (com.yanzhenjie.kalle, not served by any registry here):
// a converted response: the succeed object or the failed one.
package com.yanzhenjie.kalle.simple;

public class SimpleResponse<S, F> {

    private final int code;
    private final S succeed;
    private final F failed;

    private SimpleResponse(Builder<S, F> builder) {
        this.code = builder.code;
        this.succeed = builder.succeed;
        this.failed = builder.failed;
    }

    public static <S, F> Builder<S, F> newBuilder() {
        return new Builder<>();
    }

    /**
     * The HTTP status code, 0 when no response was read.
     */
    public int code() {
        return code;
    }

    public S succeed() {
        return succeed;
    }

    public F failed() {
        return failed;
    }

    public static class Builder<S, F> {

        private int code;
        private S succeed;
        private F failed;

        private Builder() {
        }

        public Builder<S, F> code(int code) {
            this.code = code;
            return this;
        }

        public Builder<S, F> succeed(S succeed) {
            this.succeed = succeed;
            return this;
        }

        public Builder<S, F> failed(F failed) {
            this.failed = failed;
            return this;
        }

        public SimpleResponse<S, F> build() {
            return new SimpleResponse<>(this);
        }
    }
}
