package cn.pelnevik.www.covermedia.data.entity;

import java.util.List;

/**
 * A list of question types under a title (name). Each item of the list is one type: its id, its
 * name, the kind sent back when it is chosen, and label 1 for a highlighted item.
 */
public class ChatResultTypesEntity extends ChatEntity {
    private String name;
    private List<ChatResultTypesEntity> list;
    private int label;
    private int kind;
    private int id;

    public String getName() {
        return name;
    }

    public List<ChatResultTypesEntity> getList() {
        return list;
    }

    public int getLabel() {
        return label;
    }

    public int getKind() {
        return kind;
    }

    @Override
    public int getId() {
        return id;
    }

    public static ChatDBEntity makeTypesEntity(String itemId, ChatResultEntity result) {
        ChatResultTypesEntity entity = new ChatResultTypesEntity();
        entity.type = result.getType();
        if (result.getContent() != null) {
            entity.name = result.getContent().getName();
            entity.list = result.getContent().getList();
        }
        return toDBEntity(itemId, entity);
    }
}
