/*
 * Declares a single method, onLoad, with no arguments and no result, for implementers to run when
 * it is called.
 */
package unnamed;

public interface LoadCallback
{
  void onLoad();
}
