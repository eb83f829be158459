package app.requirement;

/**
 * Three kinds. Any switch over them must handle each constant.
 */
public enum RequirementType {
    PASSWORD,
    NAME_CERTIFICATION,
    AGREEMENT
}
