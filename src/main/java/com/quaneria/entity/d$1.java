package com.quaneria.entity;

import com.quaneria.base.reflection.y;

class d$1 implements y
{
}
