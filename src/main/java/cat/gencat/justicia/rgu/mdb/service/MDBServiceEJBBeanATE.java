/*
 * Processes queue messages whose body is an ATE-origin tray and links the tray's participants to
 * persons in the GPP repository. onMessage first sets the inherited isMaxIntents flag from the
 * delivery headers, and gestioMessage then reads that flag. On the final attempt the tray is moved
 * to state 108 and a mail is generated. Otherwise, in a tray in state 107, each qualifying
 * participant goes to validacioATEvsGPP, which finds or creates the GPP person, and then to
 * comprovarDadesIntervinentGPPAmbAtestat, which reconciles names, phones, aliases, sex and
 * address. The tray is saved with state 101 or 109 at the end.
 */
package cat.gencat.justicia.rgu.mdb.service;

import cat.gencat.justicia.rgu.model.domain.IntervinentDTO;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelAliesInter;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelDomInterv;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelIntervinent;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelSafata;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelSexesInter;
import cat.gencat.justicia.rgu.origtel.model.entity.RegtbrguorigtelTelInterv;
import cat.gencat.justicia.rgu.origtel.service.IRegistreTelematicIntervinentService;
import cat.gencat.justicia.rgu.origtel.service.IRegistreTelematicService;
import cat.gencat.justicia.rgu.service.IIntervinentService;
import cat.gencat.justicia.rgu.service.IRgudocDiariService;
import cat.gencat.justicia.rgu.util.RguFormatUtils;
import cat.gencat.justicia.rgu.util.RguUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.ejb.ActivationConfigProperty;
import javax.ejb.EJB;
import javax.ejb.MessageDriven;

/**
 * Classe que rep el missatge per recuperar els identificadors del repositori GPP dels intervinents
 * de les safates amb origen ATE.
 */
@MessageDriven(mappedName = "jms/EJCAT_DQueue", activationConfig =  {
        @ActivationConfigProperty(propertyName = "acknowledgeMode", propertyValue = "Auto-acknowledge"),
        @ActivationConfigProperty(propertyName = "destinationType", propertyValue = "javax.jms.Queue"),
        //selecciona els missatges per mòdul destí i operació
        @ActivationConfigProperty(propertyName = "messageSelector",
        propertyValue = "MODUL_DESTI = 'RGU' AND OPERACIO = 'RGU_ATE_RECUPERA_ID_INTERV_REPO'")})
public class MDBServiceEJBBeanATE extends MDBServiceEJBBean {  

    // Holds the tray of the message being processed. It is overwritten at the start of each branch
    // of gestioMessage, so its value only matters within one message.
    private RegtbrguorigtelSafata safata = null;

	/**
	 * Injecta l'objecte del servei RegistreTelematicService
	 */
	@EJB(lookup = "java:app/RGU-ejb/RegistreTelematicServiceFacade!cat.gencat.justicia.rgu.origtel.service.RegistreTelematicServiceEJBLocal")
	private IRegistreTelematicService registreTelematicService;
	
	/**
	 * Injecta l'objecte del servei IntervinentService
	 */
	@EJB(lookup = "java:app/RGU-ejb/IntervinentServiceFacade!cat.gencat.justicia.rgu.service.IntervinentServiceEJBLocal")
	private IIntervinentService intervinentService;
	
	/**
	 * Injecta l'objecte del servei RegistreTelematicIntervinentService
	 */
	@EJB(lookup = "java:app/RGU-ejb/RegistreTelematicIntervinentServiceFacade!cat.gencat.justicia.rgu.origtel.service.RegistreTelematicIntervinentServiceEJBLocal")
	private IRegistreTelematicIntervinentService registreTelematicIntervinentService;
	
	// Used only on the final attempt, to generate the notification mail for the tray.
	@EJB(lookup = "java:app/RGU-ejb/RgudocDiariServiceFacade!cat.gencat.justicia.rgu.service.RgudocDiariServiceEJBLocal")
	private IRgudocDiariService rgudocDiariService;
	

    /**
     * Inicia l'execució del processat de la trama.
     * 
     * @param requestBody	Missatge que ha de ser del tipus RegtbrguorigtelSafata
     * @param headers		Capçalera del missatge
     */
    @Override
    protected void onMessage(Object requestBody, Map <String, String> headers) { 
        // Must run before gestioMessage, which reads isMaxIntents to choose its branch. The flag
        // is true when JMSXDeliveryCount has reached the redelivery limit: with limit 5, a
        // delivery count of 5 gives true and a count of 3 gives false. A missing or non-numeric
        // JMSXDeliveryCount makes parseInt throw before any processing.
        isMaxIntents=permetreReintent(headers);
        gestioMessage(requestBody);
    }

    // In both branches the body is cast to RegtbrguorigtelSafata, so any other body type throws
    // ClassCastException. A null body leads to no work at all.
    private void gestioMessage(Object requestBody) {
        getLogger().debug("["+this.getClass().getSimpleName() + "] --> Entrada recuperar intervinents repo GPP");
        if(isMaxIntents) {
            getLogger().debug("["+this.getClass().getSimpleName() + "] --> Màxim intents: Canviem estat i Enviem correu");
            safata = (RegtbrguorigtelSafata) requestBody;
            if(safata != null) {
                // On the last attempt the participants are not processed. The tray is stored with
                // state 108, and a mail is generated with the tray id as its last argument.
                safata.setCodiEstatSafata(108);
                registreTelematicService.editarSafata(safata);
                rgudocDiariService.generarCorreu( "-1", "Superado Numero Maximo de Intentos", "RGU - Atestats - Recuperació dades GPP - " ,String.valueOf(safata.getIdSafata()));
            }
        } else {
            safata = (RegtbrguorigtelSafata) requestBody;

            // Trays in any state other than 107 are left untouched and are not saved.
            if(safata != null && safata.getCodiEstatSafata() == 107) {
                // Participants are handled one by one. An exception from any GPP call propagates
                // out of the loop, so the tray state below is not updated for that message.
                for(RegtbrguorigtelIntervinent intervinent:safata.getRegtbrguorigtelIntervinentList()) {
                    //Gestion Registro GPP
                    if(intervinentService.cercaIdentificadorGPP("CAT", intervinent.getTipusDocIdentif())) {
                        // si no té id de repositori, el número identificador està contrastat i el tipus de document no és 8
                        if((RguUtils.isBuit(intervinent.getIdPersonaRepositori()) 
                                || intervinent.getIdPersonaRepositori().intValue()==0)
                                && "S".equals(intervinent.getIndNumIdentifContrastat())
                                && !"8".equals(intervinent.getTipusDocIdentif())){
                            // Reached only when all of these hold: cercaIdentificadorGPP accepts
                            // the document type, the participant has no repository person id
                            // (empty or 0), its identifier is marked contrasted with "S", and the
                            // type is not "8". Participants that already have a repository id are
                            // skipped.
                            validacioATEvsGPP( intervinent );
                        }
                    } else {
                        // Document types that cercaIdentificadorGPP rejects are logged and skipped
                        // without any GPP call.
                        getLogger().info("["+this.getClass().getSimpleName() + "] --> Detectado tipus de identifiació amb identificat = N, saltando proceso");
                    }
                }

                // State 101 is set first and is replaced by 109 only when
                // comprovarEstatPendentAssignar returns true. That check receives the tray already
                // carrying 101 and the repository ids written onto its participants during the
                // loop.
                safata.setCodiEstatSafata(101);
                if(registreTelematicService.comprovarEstatPendentAssignar(safata)) {
                    safata.setCodiEstatSafata(109);
                }
                // A single save stores the final state after all participants have been processed.
                registreTelematicService.editarSafata(safata);

                getLogger().debug("["+this.getClass().getSimpleName() + "] --> Actualizado estado Safata " +safata.getIdSafata()+" a ("+safata.getCodiEstatSafata()+")");
            }
        }
    }

    
    /**
     * Validació dels intervinents per obtenir el IdRepositori.
     * 
     * @param intervinent - intervinent de l'atestat
     */
    private void validacioATEvsGPP( RegtbrguorigtelIntervinent intervinent ) {

        // Builds the search criteria from the participant's identifier, document type and person
        // type. The country is added only for document type "T", and the user language is fixed to
        // "CAT".
        IntervinentDTO intervDTO = new IntervinentDTO();
        intervDTO.instanceNewDTO();
        intervDTO.setNumIdentif( intervinent.getNumIdentif() );
        intervDTO.setTipusDocIdentif( intervinent.getTipusDocIdentif() );
        if( intervinent.getTipusDocIdentif().equals( "T" ) ) {
            intervDTO.setPais( intervinent.getCodiPais() );
        }
        intervDTO.setTipusPersona( intervinent.getTipusPersona() );
        intervDTO.getUsuari().setIdioma( "CAT" );

        // comprovació a GPP
        List<RegtbrguorigtelIntervinent> intervinentsGPP = intervinentService.obtenirIntervinentGPP( intervDTO, true );

        // si no el trobo faig ALTA
        if( RguUtils.isBuit( intervinentsGPP ) ) {
            // When the lookup finds nobody, the participant is created in GPP and the same search
            // is run again to fetch the new record. The second search therefore finds the record
            // only if the create call has stored it.
            getLogger().debug("["+this.getClass().getSimpleName() + "] --> No detectado Intervinent en GPP, gestionando Alta");
            registreTelematicIntervinentService.altaIntervinentGPP( intervinent );
            // comprovo si m'ha retornat alguna cosa de GPP
            intervinentsGPP = intervinentService.obtenirIntervinentGPP( intervDTO, true );
        }

        // If the repeated search is still empty, the participant gets no reconciliation. When
        // several matches come back, only the first one is used.
        if( !RguUtils.isBuit( intervinentsGPP ) ) {
            getLogger().debug("["+this.getClass().getSimpleName() + "] --> Detectado Intervinent en GPP amb idRepositori: "+intervinentsGPP.get( 0 ).getIdPersonaRepositori());
            //faig les comprovacions corresponents i actualitzo les dades necessàries sobre el GPP
            comprovarDadesIntervinentGPPAmbAtestat( intervinentsGPP.get( 0 ), intervinent );
        }
    }

    /**
     * Compara les dades retornades de GPP amb les de l'intervinent de l'atestat i les dona d'alta o actualitza
     * 
     * @param intervinentGPP 	- dades de GPP
     * @param intervinent 		- dades de l'atestat
     */
    private void comprovarDadesIntervinentGPPAmbAtestat( RegtbrguorigtelIntervinent intervinentGPP, RegtbrguorigtelIntervinent intervinent ) {
        // Processar noms: si difereixen es dona d'alta el nom, si no s'actualitza (RguFormatUtils.formatarString)
        if( "002".equals( intervinentGPP.getTipusPersona() ) && (
                !RguFormatUtils.formatarString( intervinentGPP.getNomPers() ).
                equals( RguFormatUtils.formatarString( intervinent.getNomPers() ) )
                || !RguFormatUtils.formatarString( intervinentGPP.getPrimerCogPers() ).
                equals( RguFormatUtils.formatarString(  intervinent.getPrimerCogPers() ) ) ) ) {

            // In this branch the name or first surname differs after formatarString normalisation,
            // so the participant's names are created as a new record in GPP. The two ids set here
            // are set again inside processNomsIntervinentGPP.
            intervinent.setIdNomRepositori( intervinentGPP.getIdNomRepositori() );
            intervinent.setIdPersonaRepositori( intervinentGPP.getIdPersonaRepositori() );
            processNomsIntervinentGPP( intervinent, intervinentGPP, true );

        } else if( "001".equals(intervinentGPP.getTipusPersona()) 
                && !RguFormatUtils.formatarString( intervinentGPP.getNomEntitat()).
                equals( RguFormatUtils.formatarString( intervinent.getNomEntitat() ) ) ){

            // The entity name differs after normalisation, so a new name record is created.
            processNomsIntervinentGPP( intervinent, intervinentGPP, true );

        } else {

            // Reached when the names match, or when the person type is neither "001" nor "002". In
            // both cases the existing GPP names are updated instead of created.
            processNomsIntervinentGPP( intervinent, intervinentGPP, false );

        }

        // Phones flagged as duplicates are removed before comparison, so they are never sent to
        // GPP. The list must be non-null here, because isEmpty is called on it directly.
        if( !intervinent.getRegtbrguorigtelTelIntervList().isEmpty() ) {
            List<RegtbrguorigtelTelInterv> newTelfIntervList = formatTelfDuplicats( intervinent.getRegtbrguorigtelTelIntervList() );
            intervinent.setRegtbrguorigtelTelIntervList( newTelfIntervList );
        }

        // When both sides have phones, each ATE phone is matched against GPP by type id and
        // number. Matches take the GPP id and are updated one by one; unmatched phones are
        // collected and created together. For example, ATE phones A and B against GPP phone A: A
        // is updated with GPP's id and B is created.
        if( !RguUtils.isBuit( intervinentGPP.getRegtbrguorigtelTelIntervList() ) 
                && !RguUtils.isBuit( intervinent.getRegtbrguorigtelTelIntervList() ) ) {
            // Processar telèfons: els coincidents s'actualitzen, la resta es donen d'alta
            boolean trobat;
            List<RegtbrguorigtelTelInterv> telefonsAltaGPP = new ArrayList<>();
            for( RegtbrguorigtelTelInterv telefIntervATE : intervinent.getRegtbrguorigtelTelIntervList() ) {
                trobat = false;
                for( RegtbrguorigtelTelInterv telefIntervGPP : intervinentGPP.getRegtbrguorigtelTelIntervList() ) {
                    // Both fields must match exactly, and the first matching GPP phone wins.
                    if( telefIntervGPP.getIdFaxTelefon().equals( telefIntervATE.getIdFaxTelefon() ) 
                            && telefIntervGPP.getTelefon().equals( telefIntervATE.getTelefon() ) ) {
                        telefIntervATE.setIdTelefRep( telefIntervGPP.getIdTelefRep());
                        trobat = true;
                        break;
                    }
                }
                if( !trobat ) {
                    telefonsAltaGPP.add( telefIntervATE );
                } else {
                    registreTelematicIntervinentService.updateTelIntervinentGPP( telefIntervATE );
                }
            }
            if( !RguUtils.isBuit( telefonsAltaGPP ) ) {
                registreTelematicIntervinentService.altaTelefonIntervinentGPP( telefonsAltaGPP, intervinentGPP.getIdPersonaRepositori() );
            }
        } else if(RguUtils.isBuit( intervinentGPP.getRegtbrguorigtelTelIntervList() ) 
                && !RguUtils.isBuit( intervinent.getRegtbrguorigtelTelIntervList() ) ){
            // GPP has no phones, so every remaining ATE phone is created under the GPP person id.
            // When the ATE side has no phones, nothing is done.
            registreTelematicIntervinentService.altaTelefonIntervinentGPP(
                    intervinent.getRegtbrguorigtelTelIntervList(), 
                    intervinentGPP.getIdPersonaRepositori() );
        }	

        // Aliases follow the same pattern as phones but match on the name alone, ignoring case and
        // surrounding spaces: " Pepe" and "PEPE" match.
        if(!RguUtils.isBuit( intervinentGPP.getRegtbrguorigtelAliesInterList() ) 
                && !RguUtils.isBuit( intervinent.getRegtbrguorigtelAliesInterList() ) ) {
            // Processar àlies: els coincidents s'actualitzen, la resta es donen d'alta
            boolean trobat;
            List<RegtbrguorigtelAliesInter> aliesAltaGPP = new ArrayList<>();
            for( RegtbrguorigtelAliesInter aliesIntervATE : intervinent.getRegtbrguorigtelAliesInterList() ) {
                trobat = false;
                for( RegtbrguorigtelAliesInter aliesIntervGPP : intervinentGPP.getRegtbrguorigtelAliesInterList() ) {
                    if( aliesIntervGPP.getNomAlies().toUpperCase().trim().equals( aliesIntervATE.getNomAlies().toUpperCase().trim() ) ) {
                        aliesIntervATE.setIdAliesRep( aliesIntervGPP.getIdAliesRep() );
                        trobat = true;
                        break;
                    }
                }
                if(!trobat) {
                    aliesAltaGPP.add(aliesIntervATE);
                } else {
                    registreTelematicIntervinentService.updateAliesIntervinentGPP(aliesIntervATE);
                }
            }
            if( !RguUtils.isBuit( aliesAltaGPP ) ) {
                registreTelematicIntervinentService.altaAliesIntervinentGPP( 
                        aliesAltaGPP, 
                        intervinentGPP.getIdPersonaRepositori() );
            }
        } else  if( RguUtils.isBuit( intervinentGPP.getRegtbrguorigtelAliesInterList() ) 
                && !RguUtils.isBuit( intervinent.getRegtbrguorigtelAliesInterList() ) ) {
            // The person id is read from the ATE participant, which holds the GPP value because
            // processNomsIntervinentGPP copied it earlier in this method.
            registreTelematicIntervinentService.altaAliesIntervinentGPP(
                    intervinent.getRegtbrguorigtelAliesInterList(), 
                    intervinent.getIdPersonaRepositori());
        }

        // Only the first sex entry on each side is compared, when both sides have one.
        if( intervinentGPP.getRegtbrguorigtelSexesInterList() != null 
                && intervinentGPP.getRegtbrguorigtelSexesInterList().size() > 0
                && !RguUtils.isBuit( intervinent.getRegtbrguorigtelSexesInterList() ) ) {
            // Processar sexe: si és diferent es dona d'alta, si no s'actualitza
            RegtbrguorigtelSexesInter sexeATE = intervinent.getRegtbrguorigtelSexesInterList().get( 0 );
            RegtbrguorigtelSexesInter sexeGPP = intervinentGPP.getRegtbrguorigtelSexesInterList().get( 0 );
            // The GPP sex id is copied before branching, so both the create call and the update
            // call receive it.
            sexeATE.setIdSexeRep( sexeGPP.getIdSexeRep() );

            // Different sex ids lead to a new sex record in GPP; equal ids lead to an update of
            // the existing one.
            if( !sexeATE.getId().getIdSexe().equals(sexeGPP.getId().getIdSexe()) ) {
                registreTelematicIntervinentService.altaSexeIntervinentGPP(
                        sexeATE, 
                        intervinentGPP.getIdPersonaRepositori());
            } else {
                registreTelematicIntervinentService.updateSexeIntervinentGPP( sexeATE );
            }
        }

        //		Processar domicili
        if( intervinentGPP.getRegtbrguorigtelDomInterv() != null 
                && intervinent.getRegtbrguorigtelDomInterv() != null ) {

            // An address counts as changed when any non-null ATE field differs from the matching
            // GPP field. Null ATE fields are ignored, so an ATE address with only a street name,
            // equal to GPP's, counts as unchanged.
            RegtbrguorigtelDomInterv intervGPP = intervinentGPP.getRegtbrguorigtelDomInterv();
            RegtbrguorigtelDomInterv intervATE = intervinent.getRegtbrguorigtelDomInterv();

            //si hi ha diferències es dona d'alta el domicili, si no s'actualitza
            if((intervATE.getDomNomVial() != null 
                    && !intervATE.getDomNomVial().equals(intervGPP.getDomNomVial())) 
                    || (intervATE.getDomPoblacio() != null 
                    && !intervATE.getDomPoblacio().equals(intervGPP.getDomPoblacio())) 
                    || (intervATE.getDomTipusVial() != null 
                    && !intervATE.getDomTipusVial().equals(intervGPP.getDomTipusVial())) 
                    || (intervATE.getDomNum() != null 
                    && !intervATE.getDomNum().equals(intervGPP.getDomNum())) 
                    || (intervATE.getDomPortal() != null 
                    && !intervATE.getDomPortal().equals(intervGPP.getDomPortal()))
                    || (intervATE.getDomEscala() != null 
                    && !intervATE.getDomEscala().equals(intervGPP.getDomEscala())) 
                    || (intervATE.getDomPis()!=null 
                    && !intervATE.getDomPis().equals(intervGPP.getDomPis())) 
                    || (intervATE.getDomBloc()!=null 
                    && !intervATE.getDomBloc().equals(intervGPP.getDomBloc())) 
                    || (intervATE.getDomCodiIne() != null 
                    && !intervATE.getDomCodiIne().equals(intervGPP.getDomCodiIne())) 
                    || (intervATE.getDomCodiLlogaret() != null 
                    && !intervATE.getDomCodiLlogaret().equals(intervGPP.getDomCodiLlogaret())) 
                    || (intervATE.getDomPais() != null 
                    && !intervATE.getDomPais().equals(intervGPP.getDomPais()))) {

                // A changed address is created as a new record under the GPP person, not written
                // over the existing one.
                registreTelematicIntervinentService
                .altaDomIntervinentGPP(
                        intervinent.getRegtbrguorigtelDomInterv(), 
                        intervinentGPP.getIdPersonaRepositori());
            } else {
                // The GPP address id is copied first so that the update targets the existing GPP
                // address.
                intervinent.getRegtbrguorigtelDomInterv().setIdDomiRep(
                        intervinentGPP.getRegtbrguorigtelDomInterv().getIdDomiRep());

                registreTelematicIntervinentService.updateDomIntervinentGPP( intervinent.getRegtbrguorigtelDomInterv() );

            }
        } else if(intervinentGPP.getRegtbrguorigtelDomInterv() == null 
                && intervinent.getRegtbrguorigtelDomInterv() != null) {
            // GPP has no address, so the ATE address is created. When the ATE side has no address,
            // nothing is done.
            registreTelematicIntervinentService.altaDomIntervinentGPP(
                    intervinent.getRegtbrguorigtelDomInterv(), 
                    intervinentGPP.getIdPersonaRepositori());
        }
    }

    /**
     * Retorna els telèfons no marcats com a duplicats
     * 
     * @param telIntervList llista de telèfons de l'intervinent
     * @return llista de telèfons amb telefDuplicat = "N"
     */
    private List<RegtbrguorigtelTelInterv> formatTelfDuplicats(
            List<RegtbrguorigtelTelInterv> telIntervList) {
        // Builds a new list instead of filtering in place. Only entries whose flag equals "N" are
        // kept, so any other value is dropped and a null flag throws NullPointerException.
        List<RegtbrguorigtelTelInterv> newTelIntervList = new ArrayList<>();
        for(RegtbrguorigtelTelInterv telInterv: telIntervList) {
            if(telInterv.getTelefDuplicat().equals("N")) {
                newTelIntervList.add(telInterv);
            }
        }

        return newTelIntervList;
        }

        /**
         * Mètode que processa els noms dels intervinents segons l'acció
         * 
         * @param intervinent
         * @param intervinentGPP
         * @param altaNomIntervinentGPP
         */
        private void processNomsIntervinentGPP(
                RegtbrguorigtelIntervinent intervinent,
                RegtbrguorigtelIntervinent intervinentGPP, boolean altaNomIntervinentGPP) {

            // All three repository ids are copied from GPP before the call, so both the create and
            // the update act on the GPP person. The flag only selects which service method is
            // called.
            intervinent.setIdNomRepositori(intervinentGPP.getIdNomRepositori());
            intervinent.setIdIdentRepositori(intervinentGPP.getIdIdentRepositori());
            intervinent.setIdPersonaRepositori(intervinentGPP.getIdPersonaRepositori());

            if(altaNomIntervinentGPP) {
                registreTelematicIntervinentService.altaNomsIntervinentGPP(intervinent);		
            } else {
                registreTelematicIntervinentService.updateNomsIntervinentGPP(intervinent);
            }
        }
    }
