/*
 * A callback its implementer receives when it should refresh.
 */
package unnamed;

public interface ActionCallback
{
  void onRefresh();
}
