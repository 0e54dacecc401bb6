/*
 * Wraps controller-package methods with an optional authentication check before the call, and with
 * per-call tracing, timing and session removal around it. A second advice runs the same verify
 * check on any method marked EnableAuthenticating, whatever the configuration flag says. The
 * callback bean is optional, and when it is absent both checks pass straight through.
 */
package com.ai.abc.core.aspect;

import com.ai.abc.core.session.SessionManager;
import com.ai.abc.util.PerformanceTrace;
import com.ai.abc.util.PersistTracer;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;
import org.springframework.stereotype.Component;

@Aspect
@Component
@Configuration
public class ControllerAspect {

	private static final Logger log = LoggerFactory.getLogger(ControllerAspect.class);

	/**
	 * Read from authenticating.enable and false when unset; it gates only doBefore, not the
	 * annotation-driven check.
	 */
	@Value("${authenticating.enable:false}")
	public Boolean enableAuthenticating;

	@Autowired(required = false)
	AuthenticationCallback authenticationCallback;

	/**
	 * Matches methods of types in com.ai packages whose package segment ends in controller, or in
	 * packages below them.
	 */
	@Pointcut("execution(* com.ai..*controller..*(..))")
	private void controllerAspect() {
		throw new UnsupportedOperationException();
	}

	@Before("controllerAspect()")
	public void doBefore() {
		if (enableAuthenticating) {
			if (authenticationCallback != null) {
				authenticationCallback.verify();
			}
		}
	}

	@Around("controllerAspect()")
	public Object doAround(ProceedingJoinPoint proceedingJoinPoint) throws Throwable {
		// Tracer setup comes before begin, which reads PersistTracer.getId() for the trace label.
		PersistTracer.init();
		
		long startTime = PerformanceTrace.begin(PersistTracer.getId(),
				String.format("Http Service: %s", proceedingJoinPoint.getSignature()));

        // Exceptions from the target propagate, so no timing is recorded for failed calls.
        // The session ends with the call either way, so a pooled thread doesn't carry it on.
        Object object;
        try {
            object = proceedingJoinPoint.proceed();
        } finally {
            SessionManager.getInstance().removeSession();
        }

        PerformanceTrace.timeConsuming(PersistTracer.getId(),
		String.format("Http Service: %s", proceedingJoinPoint.getSignature()), startTime);
        
        return object;
    } 
	
	@Around(value = "@annotation(com.ai.abc.core.annotations.EnableAuthenticating)")  
	public Object aroundAuthenticationPoint(ProceedingJoinPoint proceedingJoinPoint) throws Throwable {  
		// If verify throws, the call stops before proceed.
		if (authenticationCallback != null) {
			authenticationCallback.verify();
		}
		
        return proceedingJoinPoint.proceed();
    } 
}
