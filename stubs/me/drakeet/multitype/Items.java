// Stand-in for multitype 2.x's Items (me.drakeet.multitype): the list a MultiTypeAdapter shows.
package me.drakeet.multitype;

import java.util.ArrayList;

public class Items extends ArrayList<Object> {
}
