// Stand-in for FABsMenu's FABsMenuListener (me.jahirfiquitiva:FABsMenu, not served): told when the menu opens or closes.
package jahirfiquitiva.libs.fabsmenu;

public abstract class FABsMenuListener {
    public void onMenuExpanded(FABsMenu menu) {
    }

    public void onMenuCollapsed(FABsMenu menu) {
    }
}
