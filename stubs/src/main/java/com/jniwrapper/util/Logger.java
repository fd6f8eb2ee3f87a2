// Replaces the outside library's logger: writes through java.util.logging under the class's name.
package com.jniwrapper.util;

import java.util.logging.Level;

public class Logger
{
    private final java.util.logging.Logger logger;

    private Logger(String name)
    {
        logger = java.util.logging.Logger.getLogger(name);
    }

    public static Logger getInstance(Class c)
    {
        return new Logger(c.getName());
    }

    public void debug(String message)
    {
        logger.fine(message);
    }

    public void error(String message)
    {
        logger.severe(message);
    }

    public void error(String message, Throwable e)
    {
        logger.log(Level.SEVERE, message, e);
    }

    public void error(Throwable e)
    {
        logger.log(Level.SEVERE, String.valueOf(e), e);
    }
}
