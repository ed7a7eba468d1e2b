/*
 * An ArrayList of PageElement under its own name, with no added behaviour.
 */
package select;

import html.PageElement;

import java.util.ArrayList;

public final class ElementList extends ArrayList<PageElement> {
}
