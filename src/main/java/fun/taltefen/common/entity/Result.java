/*
 * Immutable response wrapper; success wraps data with code 200.
 */
package fun.taltefen.common.entity;

public record Result<T>(int code, String msg, T data) {

    public static <T> Result<T> success(T data) {
        return new Result<>(200, "success", data);
    }
}
