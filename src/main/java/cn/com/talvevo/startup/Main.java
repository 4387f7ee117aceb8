/*
 * Loads the class named by the second argument through a class loader built from the library path
 * in the first, then calls its static main with the remaining arguments; any failure is only
 * printed.
 */
package cn.com.talvevo.startup;

import java.lang.reflect.Method;

/**
 * 
 * 主启动类
 * 
 */
public class Main
{
    /**
     * 主启动函数
     * 
     * @param args 第一个参数为Lib路径, 第二个参数为调用的类名称, 其余参数传给该类的main方法
     */
    public static void main(String[] args)
    {
        try
        {
            Classpath classPath = new Classpath();
            if(args.length<2){
            	System.out.println("用户使用的Lib路径,调用的类名称,不全");
            	return;
            }

            // 1 创建内部类加载器
            ClassLoader classLoader = classPath.getClassLoader(args[0]);

            // 2 设置当前线程的类加载器
            Thread.currentThread().setContextClassLoader(classLoader);
            Class invokeClass = classLoader.loadClass(args[1]);

            // args.getClass() is String[].class, so only main(String[]) matches.
            Class[] param={args.getClass()};
            Method method = invokeClass.getDeclaredMethod("main", param);
            // For example, [lib, a.B, x, y] passes [x, y].
            String[] realArgs=new String[args.length-2];
            for(int i=0;i<args.length-2;i++){
            	realArgs[i]=args[i+2];
            }
            
            // The Object[] wrapper makes the String[] one argument instead of varargs.
            Object[] ojs={realArgs};
            method.invoke(null, ojs);

        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }
}
