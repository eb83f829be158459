/*
 * Declaration order fixes the ordinals, so IN_PROGRESS compares before COMPLETED and PENDING.
 */
package app.order.detail;

public enum OrderStepStatus {
  IN_PROGRESS, COMPLETED, PENDING;
}
