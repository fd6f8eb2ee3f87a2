/*
 * Turns a native context-menu request into a Swing popup. show() activates the BrowserControl,
 * wraps the dispatch as the best-matching DOM Element, stores it with setElement and asks the
 * control's ContextMenuProvider for a menu. Without a provider it throws a ComException instead. A
 * menu is shown on the Swing event thread at the point translated into component coordinates. A
 * PopupMenuTracker closes the menu on a document click and removes its own listeners once the menu
 * hides.
 */
package com.jniwrapper.win32.ie;

import com.jniwrapper.win32.Point;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.ie.dom.DomFactory;
import com.jniwrapper.win32.mshtml.impl.IHTMLElementImpl;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import org.w3c.dom.Element;
import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.EventTarget;

public class ContextMenuStrategyImpl implements ContextMenuStrategy {

    private BrowserControl browser;

    public ContextMenuStrategyImpl(BrowserControl browser) {
        this.browser = browser;
    }

    public void show(Point point, IDispatch iDispatch) {
        browser.activateObject();
        Element element = findElement(iDispatch);
        // The element is stored before the provider check, so it is set even when no menu follows.
        browser.setElement(element);
        ContextMenuProvider provider = browser.getContextMenuProvider();
        if (provider != null) {
            showProviderMenu(provider, element, point);
        }
        else {
            // Reports through ComException code 1 that no provider is registered; a provider that
            // returns a null menu, by contrast, ends quietly with nothing shown.
            throwComError();
        }
    }

    private Element findElement(IDispatch iDispatch) throws ComException {
        IHTMLElementImpl iHTMLElement = new IHTMLElementImpl(iDispatch);
        return (Element) DomFactory.getInstance(browser).createBestMatch(iHTMLElement);
    }

    private void showProviderMenu(ContextMenuProvider provider, Element currentLocation, Point point) {
        JPopupMenu menu = provider.getPopupMenu(currentLocation);
        if (menu != null) {
            showPopupMenu(menu, point);
        }
    }

    private void throwComError() throws ComException {
        throw new ComException(1);
    }

    private void showPopupMenu(JPopupMenu menu, Point point) {
        if (menu != null) {
            final java.awt.Point componentLocation = browser.getComponent().getLocationOnScreen();
            // Converts the screen point to component coordinates for JPopupMenu.show; a click at
            // (500, 300) over a component at (100, 50) gives (400, 250).
            final int x = (int) point.getX() - componentLocation.x;
            final int y = (int) point.getY() - componentLocation.y;

            // The tracker registers itself with the menu and the document in its constructor, so
            // no reference needs keeping here.
            new PopupMenuTracker(menu, (EventTarget) browser.getDocument());

            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    menu.show(browser.getComponent(), x, y);
                }
            });

        }
    }

    private static class PopupMenuTracker implements PopupMenuListener, EventListener {

        private JPopupMenu menu;
        private EventTarget target;

        PopupMenuTracker(JPopupMenu menu, EventTarget target) {
            this.menu = menu;
            this.target = target;
            this.menu.addPopupMenuListener(this);
            this.target.addEventListener("onclick", this, false);
        }

        public void handleEvent(Event event) {
            // Hiding the menu triggers popupMenuWillBecomeInvisible, which detaches both
            // listeners, so each tracker serves one showing.
            menu.setVisible(false);
        }

        public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
            menu.removePopupMenuListener(this);
            target.removeEventListener("onclick", this, false);
        }

        public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
        }

        public void popupMenuCanceled(PopupMenuEvent e) {
        }
    }

}
