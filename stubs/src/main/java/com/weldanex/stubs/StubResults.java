// Stand-in for the med-* services (stubs/), not product code; see the README.
package com.weldanex.stubs;

import com.weldanex.common.result.Result;

import java.util.function.Function;

/**
 * Answers shared by the stand-in's controllers.
 */
final class StubResults {

    private StubResults() {
    }

    /** The lookup's error as it is, or its data mapped to a success. */
    static <S, T> Result<T> map(Result<S> found, Function<S, T> mapper) {
        return found.getCode() != Result.SUCCESS_CODE ? Result.error(found.getCode(), found.getMessage())
                : Result.success(mapper.apply(found.getData()));
    }
}
