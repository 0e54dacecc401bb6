/*
 * Logs the entry and the normal return of every method annotated EnableLogging, naming the target
 * object's class; the pointcut method only gives both advices a name for the expression.
 */
package com.ai.abc.core.aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
@Aspect
public class LoggingAspect {
	private static final Logger log = LoggerFactory.getLogger(LoggingAspect.class);

    // 声明了一个切入点
	// 带有@EnableLogging注解的方法在执行之前和返回之后会被拦截并打印日志
    @Pointcut("@annotation(com.ai.abc.core.annotations.EnableLogging)")
    public void loggingPointcut() {
    	log.info("********************************************loggingPointcut");
    }

    /**
     * 当loggingPointcut()时触发，返回类型为void，参数为JoinPoint
     * @param joinPoint
     */
    @Before("loggingPointcut()")
    public void before(final JoinPoint joinPoint) {
    	// getTarget is the bean behind the proxy, so this logs its implementation class rather
    	// than the interface.
    	log.info(joinPoint.getTarget().getClass().getName() + "************before");
    }

    /**
     * 当loggingPointcut()返回后触发，返回类型为void，参数为JoinPoint和返回值
     * @param joinPoint
     * @param returnObject
     */
    @AfterReturning(value = "loggingPointcut()",returning = "returnObject")
    public void afterReturning(final JoinPoint joinPoint, Object returnObject) {
    	// Runs only when the method returns normally; a thrown exception skips it, and a null or
    	// void result prints as null.
    	log.info(joinPoint.getTarget().getClass().getName() + "*******after and return" + returnObject);
    }
}
