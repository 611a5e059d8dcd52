package cn.pelnevik.business.advise.data;

import java.io.Serializable;

public class NewsAdviseRankInfoEntity implements Serializable {

}
