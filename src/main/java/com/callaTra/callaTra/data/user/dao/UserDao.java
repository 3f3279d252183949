/*
 * Abstract DAO for the User entity, with update and insert inherited from BaseDao.
 */
package com.callaTra.callaTra.data.user.dao;

import com.callaTra.callaTra.data.base.dao.BaseDao;
import com.callaTra.callaTra.data.user.local.UserLocal;

public abstract class UserDao implements BaseDao<UserLocal> {

}
