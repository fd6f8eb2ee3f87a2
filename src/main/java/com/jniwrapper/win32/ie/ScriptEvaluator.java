/*
 * Runs JavaScript text in the current browser page and returns its value, using a
 * scripting-visible object to carry the value back to Java. The constructor creates a dispatch
 * object and a ScriptVariableFactory, and registers the dispatch through that factory's class
 * factory. evaluate runs on the browser through BrowserDispatcher. It allocates a uniquely named
 * variable, has the page window store eval's result in window.external under that name, reads the
 * value back from the factory, and then releases the variable.
 */
package com.jniwrapper.win32.ie;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.mshtml.IHTMLWindow2;
import com.jniwrapper.win32.mshtml.impl.IHTMLDocument2Impl;
import com.jniwrapper.win32.shdocvw.IWebBrowser2;

class ScriptEvaluator
{
    /**
     * Shared by all evaluators and starting at 0, so variable names run var_0, var_1, and so on.
     */
    private static int counter = 0;

    public ScriptEvaluator(BrowserDispatcher taskRunner)
    {
        dispatch = new IDispatchImpl();
        variables = new ScriptVariableFactory();
        variables.createIClassFactory().createInstance(null, "{00020400-0000-0000-C000-000000000046}", dispatch);
        this.taskRunner = taskRunner;
    }

    public Object evaluate(final String script)
    {
        return taskRunner.invokeAndWait(new BrowserDispatcher.Task()
        {
            public Object execute(IWebBrowser2 browser)
            {
                IHTMLDocument2Impl document2 = new IHTMLDocument2Impl(browser.getDocument());
                IHTMLWindow2 window = document2.getParentWindow();

                ScriptVariableFactory factory = getVariables(ScriptEvaluator.this);
                String name = "var_" + nextVariableIndex();
                // The variable is allocated before the script runs so that the assignment in
                // jsCode has a slot to write into.
                factory.allocateVariable(name);

                // The script is escaped, so that it stays valid text inside eval's double-quoted
                // JScript string literal.
                String jsCode = "window.external." + name + " = eval(\"" + StringEscaper.escape(script) + "\");";

                window.execScript(new BStr(jsCode), new BStr("JScript"));

                Variant result = factory.getVariable(name);
                // Released right after reading so that the slots used by past evaluations do not
                // pile up in the factory.
                factory.releaseVariable(name);

                Object value = result.getValue();
                // COM objects and null are returned as they are; any other value is turned into a
                // string, so a script yielding true returns "true".
                if (value != null && !(value instanceof IUnknown))
                {
                    value = value.toString();
                }

                return value;
            }
        });
    }

    public IDispatch getDispatch()
    {
        return dispatch;
    }

    /**
     * Static accessor used by the anonymous task in evaluate to reach this evaluator's factory.
     */
    static ScriptVariableFactory getVariables(ScriptEvaluator scriptEvaluator)
    {
        return scriptEvaluator.variables;
    }

    static int nextVariableIndex()
    {
        return counter++;
    }

    private IDispatch dispatch;
    private ScriptVariableFactory variables;
    private BrowserDispatcher taskRunner;
}
