// Stand-in for the Windows browser control: the InternetExplorer application object (and the ShellBrowserWindow
// class), a browser that is listed among the shell windows until it quits.
package standin.browser;

public class InternetExplorer extends WebBrowser
{
    public InternetExplorer()
    {
        ShellWindowsObject.WINDOWS.add(this);
    }
}
