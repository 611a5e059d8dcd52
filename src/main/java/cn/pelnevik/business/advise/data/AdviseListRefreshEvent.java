/*
 * Has no fields, so an instance carries nothing but its type.
 */
package cn.pelnevik.business.advise.data;

public class AdviseListRefreshEvent {

}
