/** Stand-in for Google datatransport's retry function type (not served by Maven Central). */
package com.google.android.datatransport.runtime.retries;

public interface Function<TInput, TResult, TException extends Throwable> {
    TResult apply(TInput input) throws TException;
}
