/*
 * Empty interface for load callbacks; it declares no methods.
 */
package ads.mediation.callback;

public interface LoadCallback {}
