// A short example: a window-less browser writes a page, then prints it back and its title.
import com.jniwrapper.win32.ie.HeadlessBrowser;

public class Example
{
    public static void main(String[] args)
    {
        HeadlessBrowser browser = HeadlessBrowser.createLightweightBrowser();
        browser.setContent("<html><head><title>Example page</title></head>"
                + "<body><p>Hello from the window-less browser.</p></body></html>");
        System.out.println(browser.getContent());
        System.out.println(browser.executeScript("document.title"));
        browser.close();
    }
}
