package com.quasanex.app.huov7.game_activites.model;

/**
 * A game role of a small account.
 */
public class RoleBean {
    /**
     * A string id; the submit body sends it as roleId, together with roleName.
     */
    private String roleId;
    private String roleName;

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }
}
