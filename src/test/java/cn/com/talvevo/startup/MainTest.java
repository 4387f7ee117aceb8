/*
 * Tests Main by compiling a one-class jar into a temporary directory and launching it by path and
 * class name, then checking that bad input is reported on the console instead of thrown.
 */
package cn.com.talvevo.startup;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.jar.*;
import javax.tools.ToolProvider;
import org.junit.Test;

public class MainTest
{
    @Test
    public void runsMainFromLibJar() throws Exception
    {
        Path lib = Files.createTempDirectory("lib");
        Path src = lib.resolve("T.java");
        Files.write(src, ("public class T{public static void main(String[] a){System.setProperty(\"t\","
                + "String.join(\",\",a)+(Thread.currentThread().getContextClassLoader()==T.class.getClassLoader()));}}").getBytes());
        // With no output directory given, the compiler writes T.class beside T.java, which the jar
        // step below reads.
        ToolProvider.getSystemJavaCompiler().run(null, null, null, src.toString());
        try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(lib + "/t.jar")))
        {
            jar.putNextEntry(new JarEntry("T.class"));
            jar.write(Files.readAllBytes(lib.resolve("T.class")));
        }
        Main.main(new String[] {lib + "", "T", "x", "y z"});
        // Arguments after the class name reach T joined with commas, "x" and "y z" giving "x,y z";
        // "true" means the context class loader was the jar's loader.
        assertEquals("x,y ztrue", System.getProperty("t"));
    }

    @Test
    public void printsUsageOrFailureWithoutThrowing()
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out, stderr = System.err;
        System.setOut(new PrintStream(out));
        System.setErr(new PrintStream(out));
        Main.main(new String[] {"."});
        // A single argument should print the usage text; an unknown class should print the
        // ClassNotFoundException.
        Main.main(new String[] {".", "Missing"});
        System.setOut(stdout);
        System.setErr(stderr);
        assertTrue(out.toString().startsWith("用户使用的Lib路径,调用的类名称,不全"));
        assertTrue(out.toString().contains("ClassNotFoundException: Missing"));
    }
}
