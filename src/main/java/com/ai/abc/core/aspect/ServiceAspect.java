/*
 * Times every method in service packages under com.ai. When a method marked EnableReplicating
 * returns, it runs ReplicateValueUtils on the result in place before handing the result back.
 */
package com.ai.abc.core.aspect;

import com.ai.abc.util.PerformanceTrace;
import com.ai.abc.util.PersistTracer;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Aspect
@Component
public class ServiceAspect {
    private static final Logger log = LoggerFactory.getLogger(ServiceAspect.class);

	/**
	 * Matches methods of types in com.ai packages whose package segment ends in service, or in
	 * packages below them.
	 */
	@Pointcut("execution(* com.ai..*service..*(..))")
    private void serviceAspect() {
        throw new UnsupportedOperationException();
    }

    @Around(value = "serviceAspect()")
    public Object doAround(ProceedingJoinPoint proceedingJoinPoint) throws Throwable {
    	// Unlike ControllerAspect, this advice does no PersistTracer.init, so getId reflects
    	// whatever state the tracer already holds.
    	long startTime = PerformanceTrace.begin(PersistTracer.getId(),
				String.format("Service: %s", proceedingJoinPoint.getSignature()));

        // A thrown exception propagates before timeConsuming, so failed calls record no timing.
        Object object =proceedingJoinPoint.proceed();  

        PerformanceTrace.timeConsuming(PersistTracer.getId(),
		String.format("Service: %s", proceedingJoinPoint.getSignature()), startTime);
        
        return object;
    }

    @Around(value = "@annotation(com.ai.abc.core.annotations.EnableReplicating)")
    public Object aroundServicePoint(ProceedingJoinPoint proceedingJoinPoint) throws Throwable {
    	String className = proceedingJoinPoint.getSignature().getDeclaringType().getName();
    	String methodName = proceedingJoinPoint.getSignature().getName();
        log.info("Replicating Class: {}; Method: {}",
                className, methodName);

        Object returnObject =proceedingJoinPoint.proceed();  

        // Replication errors are logged, not thrown, so the caller still gets the result, which
        // may have some fields filled and others not.
        try {
			ReplicateValueUtils.process(returnObject);
		} catch (Exception e) {
			log.error("Replicating Class: {}; Method: {} 获得解释字段出现错误: ", className, methodName, e);
		}
        
        return returnObject;
    } 
}
