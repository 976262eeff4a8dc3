/** Stand-in for Google datatransport's retry strategy type (not served by Maven Central). */
package com.google.android.datatransport.runtime.retries;

public interface RetryStrategy<TInput, TResult> {
}
