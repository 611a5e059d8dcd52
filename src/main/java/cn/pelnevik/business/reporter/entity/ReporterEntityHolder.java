/*
 * Wraps one ReporterEntity exposed only through getEntity; there is no setter.
 */
package cn.pelnevik.business.reporter.entity;

public class ReporterEntityHolder {

    private ReporterEntity entity;


    public ReporterEntity getEntity() {
        return entity;
    }
}
