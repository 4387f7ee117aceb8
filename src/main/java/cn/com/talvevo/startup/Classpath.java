/*
 * Collects each file directly inside one directory whose name ends in .jar and returns a new class
 * loader that searches those jars.
 */
package cn.com.talvevo.startup;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 类路径
 * 
 */
public class Classpath
{
    /**
     * 创建Lib路径下jar包的类加载器
     * 
     * @param libPath Lib路径
     * @return 类加载器
     */
    public ClassLoader getClassLoader(String libPath) throws MalformedURLException
    {
        List<URL> urls = new ArrayList<>();
        for (File file : new File(libPath).listFiles())
        {
            if (file.getName().endsWith(".jar"))
            {
                urls.add(file.toURI().toURL());
            }
        }
        // The one-argument URLClassLoader constructor uses the system class loader as parent, so
        // classes already on the normal classpath win over the jars.
        return new URLClassLoader(urls.toArray(new URL[0]));
    }
}
