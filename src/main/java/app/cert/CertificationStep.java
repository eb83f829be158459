/*
 * Lists four certification steps as enum constants, ending with REFRESH.
 */
package app.cert;

public enum CertificationStep {
   AGENT_CERTIFICATION,
   MCASH_ACCOUNT_INFO_UPDATE,
   AGREEMENT,
   REFRESH;
}
