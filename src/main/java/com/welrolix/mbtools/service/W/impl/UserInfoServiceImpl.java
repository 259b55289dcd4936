/*
 * Saves a user profile keyed by userWxId and looks one up by that id. insertSelective first looks
 * for an existing row with the same userWxId. If there is none, it inserts; otherwise it copies
 * the incoming fields onto the stored row, restores its id, and updates the whole row. Success
 * responses carry the userWxId as data, and failures carry "0".
 */
package com.welrolix.mbtools.service.W.impl;

import com.welrolix.mbtools.bean.HttpResponseEntity;
import com.welrolix.mbtools.mapper.UserInfoEntityMapper;
import com.welrolix.mbtools.model.UserInfoEntity;
import com.welrolix.mbtools.service.W.UserInfoService;
import com.welrolix.mbtools.utils.BeanUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserInfoServiceImpl implements UserInfoService {

    @Autowired
    private UserInfoEntityMapper userInfoEntityMapper;

    @Override
    public HttpResponseEntity insertSelective(UserInfoEntity userInfoEntity) {
        HttpResponseEntity httpResponseEntity = null;
        // The lookup uses only userWxId, so a second call for the same id becomes an update rather
        // than a duplicate insert.
        UserInfoEntity hasEntity = userInfoEntityMapper.selectByWxId(userInfoEntity.getUserWxId());
        if(hasEntity == null){
            int count = userInfoEntityMapper.insertSelective(userInfoEntity);
            if(count == 1){
                httpResponseEntity = HttpResponseEntity.createBySuccessDataAndMessage(userInfoEntity.getUserWxId(),"创建成功！");
            }else {
                httpResponseEntity = HttpResponseEntity.createByErrorCodeMessage("0", "创建失败！");
            }
        }else {
            // 先拿到id
            Integer id = hasEntity.getId();
            // 拿到最新的属性
            BeanUtils.copyBeanProp(hasEntity,userInfoEntity);
            // 将id再放回去
            hasEntity.setId(id);
            // The update is keyed by the restored id. After the copy, every column takes the
            // incoming value, keeping only the id from the stored row.
            int  count = userInfoEntityMapper.updateByPrimaryKey(hasEntity);
            if(count == 1){
                httpResponseEntity = HttpResponseEntity.createBySuccessDataAndMessage(userInfoEntity.getUserWxId(),"修改成功！");
            }else {
                httpResponseEntity = HttpResponseEntity.createByErrorCodeMessage("0", "修改失败！");
            }
        }
        return httpResponseEntity;
    }

    @Override
    public HttpResponseEntity queryByWxId(String wxId) {
        // When no user has that id, the response is still a success, with null as its data.
        return HttpResponseEntity.createBySuccessData(userInfoEntityMapper.selectByWxId(wxId));
    }


}
