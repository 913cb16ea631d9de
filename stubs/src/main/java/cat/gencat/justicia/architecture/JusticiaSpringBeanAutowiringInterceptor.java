// Stand-in for the maker's framework class JusticiaSpringBeanAutowiringInterceptor: injecta els
// beans de Spring (@Autowired) als EJB que el declaren a @Interceptors.
package cat.gencat.justicia.architecture;

import javax.annotation.PostConstruct;
import javax.interceptor.InvocationContext;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Interceptor que injecta les dependències de Spring a la instància de l'EJB quan es crea.
 */
public class JusticiaSpringBeanAutowiringInterceptor {

	private static ApplicationContext context;

	/**
	 * Injecta els camps @Autowired de l'EJB des del context compartit de Spring.
	 */
	@PostConstruct
	public void autowire(InvocationContext ic) throws Exception {
		obtenirContext().getAutowireCapableBeanFactory().autowireBean(ic.getTarget());
		ic.proceed();
	}

	private static synchronized ApplicationContext obtenirContext() {
		if (context == null) {
			context = new ClassPathXmlApplicationContext("applicationContext.xml");
		}
		return context;
	}
}
