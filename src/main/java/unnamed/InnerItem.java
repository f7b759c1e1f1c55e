package unnamed;

import java.io.Serializable;

/** Extra data handed along with an action to the page it opens ("InnerItem" extra). */
public class InnerItem implements Serializable
{
}
