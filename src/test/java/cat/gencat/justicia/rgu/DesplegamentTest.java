package cat.gencat.justicia.rgu;

import static org.junit.Assert.assertEquals;

import cat.gencat.justicia.rgu.model.domain.ParamsDTO;
import cat.gencat.justicia.rgu.service.ParamsServiceEJBLocal;

import java.util.Arrays;

import org.apache.openejb.BeanContext;
import org.apache.openejb.BeanType;
import org.apache.openejb.loader.SystemInstance;
import org.apache.openejb.spi.ContainerSystem;
import org.junit.Test;

/**
 * Arrenca el mòdul al contenidor incrustat: tots els beans desplegats i una crida a un facade que
 * arriba a la base de dades a través del seu BC.
 */
public class DesplegamentTest {

	@Test
	public void totsElsBeansDesplegats() throws Exception {
		Contenidor.get();
		BeanContext[] beans = SystemInstance.get().getComponent(ContainerSystem.class).deployments();
		assertEquals(32, Arrays.stream(beans).filter(b -> b.getComponentType() == BeanType.STATELESS).count());
		assertEquals(6, Arrays.stream(beans).filter(b -> b.getComponentType() == BeanType.MESSAGE_DRIVEN).count());
	}

	@Test
	public void facadeLlegeixDeLaBaseDeDades() throws Exception {
		ParamsServiceEJBLocal params = Contenidor.ejb("ParamsServiceFacade", ParamsServiceEJBLocal.class);
		ParamsDTO dades = params.obtenirDadesUnitat(1L, "CAT");
		assertEquals(Long.valueOf(1L), dades.getIdUnitat());
	}
}
