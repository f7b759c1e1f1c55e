/*
 * Wraps a parsed JSON reply and copies its keys into plain objects by reflection. fill walks the
 * target's class chain, matches each instance field to a key of the same name, and converts the
 * value through value, which recurses into nested objects and typed lists. Result classes build
 * their status from "StatusInfo" and then call fill for the rest.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A parsed server reply. */
public class AgentResult
{
  public final JSONObject json;

  public AgentResult(JSONObject json)
  {
    this.json = json;
  }

  public JSONObject getObject(String name)
  {
    return json.optJSONObject(name);
  }

  /** Sets each field of target whose name is a key of this reply. */
  public void fill(Object target)
  {
    fill(target, json);
  }

  /** Sets each field of target whose name is a key of json; nested objects and lists by type. */
  public static void fill(Object target, JSONObject json)
  {
    if (json == null)
      return;
    // Climbs the superclasses so that inherited fields are set too, stopping before Object.
    for (Class<?> c = target.getClass(); c != Object.class; c = c.getSuperclass())
      for (Field f : c.getDeclaredFields())
      {
        // Static fields, keys the reply lacks and JSON nulls are skipped, so those fields keep
        // their initial values.
        if (Modifier.isStatic(f.getModifiers()) || !json.has(f.getName()) || json.isNull(f.getName()))
          continue;
        try
        {
          f.setAccessible(true);
          Object v = json.get(f.getName());
          if (f.getType() == ArrayList.class && v instanceof JSONArray)
          {
            // The list's element type comes from the field's generic type argument: a field of
            // type ArrayList<ActionItem> makes each array entry an ActionItem.
            Class<?> t = (Class<?>) ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
            ArrayList<Object> list = new ArrayList<Object>();
            for (int i = 0; i < ((JSONArray) v).length(); i++)
              list.add(value(t, ((JSONArray) v).get(i)));
            f.set(target, list);
          }
          else
            f.set(target, value(f.getType(), v));
        }
        catch (Exception e)
        {
          // A failure on any field (a wrong JSON type, say) stops the whole fill, and the
          // exception carries the field's name.
          throw new IllegalArgumentException(f.getName(), e);
        }
      }
  }

  private static Object value(Class<?> t, Object v) throws Exception
  {
    // Numeric fields take any JSON number and narrow it: 3.9 read into an int field gives 3. A
    // string here throws instead.
    if (t == int.class || t == Integer.class)
      return ((Number) v).intValue();
    if (t == long.class || t == Long.class)
      return ((Number) v).longValue();
    if (t == double.class || t == Double.class)
      return ((Number) v).doubleValue();
    if (t == float.class || t == Float.class)
      return ((Number) v).floatValue();
    // Booleans are stored as they were parsed, so a JSON string put into a boolean field fails.
    if (t == boolean.class || t == Boolean.class)
      return v;
    // Any value becomes its text: the number 5 is stored as "5".
    if (t == String.class)
      return String.valueOf(v);
    // ActionInfo is read by its own constructor, which also turns its "actions" array into items.
    if (t == ActionInfo.class)
      return new ActionInfo((JSONObject) v);
    // Any other type needs a no-argument constructor and a JSON object value, and is filled field
    // by field in the same way.
    Object o = t.getDeclaredConstructor().newInstance();
    fill(o, (JSONObject) v);
    return o;
  }
}
