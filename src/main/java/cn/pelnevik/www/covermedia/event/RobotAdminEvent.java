/*
 * BaseEvent typed to a PathEntity payload; it adds no fields or methods.
 */
package cn.pelnevik.www.covermedia.event;

import cn.pelnevik.www.covermedia.data.entity.PathEntity;

public class RobotAdminEvent extends BaseEvent<PathEntity> {

}
